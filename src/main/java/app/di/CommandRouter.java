package app.di;

import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.Router;

/**
 * The app's router: besides Cicerone's navigation calls it takes a ready list of commands in one
 * go (the splash screen clears the stack and sets the new root this way).
 */
public class CommandRouter extends Router {

    /** Hands the commands to the navigator in the given order, as one batch. */
    public final void dispatch(Command... commands) {
        executeCommands(commands);
    }
}
