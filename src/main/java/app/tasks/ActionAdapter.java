/*
 * Adapts one Kotlin function to three roles: an RxJava mapping function, a Flowable source and a
 * TabLayoutMediator tab-title strategy. Only apply looks at kind; subscribe passes the emitter and
 * onConfigureTab passes the tab index straight to the function.
 */
package app.tasks;

import com.sydara.sydara.v2.user.UserDetails;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionAdapter implements io.reactivex.functions.Function,
	io.reactivex.FlowableOnSubscribe, TabLayoutMediator.TabConfigurationStrategy{
	
    public final int kind;
    public final Function1 captured;

    @Override
    public void subscribe(io.reactivex.FlowableEmitter emitter){
        Function1 tmp0 = this.captured;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(emitter);
    }

    /**
     * Kind 0 returns a Completable that runs a BackgroundTask, so the function is called with the
     * user details only on subscription; kind 1 calls it at once with a database reference and
     * expects a CompletableSource; any other kind passes a String and expects a Publisher.
     */
    @Override
    public Object apply(Object any){

        Function1 tmp0 = captured;
        Object p0 = any;

        switch(kind){
			case 0:{
				UserDetails userDetails = (UserDetails)p0;
				Intrinsics.checkNotNullParameter(tmp0, "$update");
				Intrinsics.checkNotNullParameter(userDetails, "userDetails");
				return new io.reactivex.internal.operators.completable.CompletableFromCallable(new BackgroundTask(tmp0, userDetails));
			}case 1:{
				com.google.firebase.database.DatabaseReference ref = (com.google.firebase.database.DatabaseReference)p0;
                Intrinsics.checkNotNullParameter(tmp0, "$update");
                Intrinsics.checkNotNullParameter(ref, "userRef");
                Object result = tmp0.invoke(ref);
                return (io.reactivex.CompletableSource)result;
			}default:{
				String ss = (String)p0;
                Intrinsics.checkNotNullParameter(tmp0, "$search");
                Intrinsics.checkNotNullParameter(ss, "it");
                
                Object result = tmp0.invoke(ss);
                return (org.reactivestreams.Publisher)result;
				
			}
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int index){
        Function1 tmp0 = captured;
        Intrinsics.checkNotNullParameter(tmp0, "$titleSupplier");
        // The function gets the tab position and must return a CharSequence, or the cast fails.
        tab.setText((CharSequence)tmp0.invoke(index));
    }
	
    public ActionAdapter(Function1 funarg, int mode){
        kind = mode;
        // Every branch stores funarg identically, so mode matters only in apply.
        switch(kind){
            case 1:
                captured = funarg;
                break;
            case 2:
                captured = funarg;
                break;
            case 3:
                captured = funarg;
                break;
            default:
                captured = funarg;
                break;
        }


    }
}
