package app.common;

/**
 * Builds the kotlin.Result.Failure that a failed Result holds (Kotlin code may not name it); see ResultBoxes.
 */
final class ResultFailure {
    private ResultFailure() {
    }

    static Object of(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
