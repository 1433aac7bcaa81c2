/*
 * Routes a click on one keyboard key to the keyboard's callbacks, with one listener instance per
 * key chosen by a fixed index. Character keys first fire the keyboard's shared click listener and
 * then pass their character to the optional key listener. One index only runs the click listener,
 * one only runs the action listener, and index 0 hands the whole click to the keyboard's own
 * static handler. The mapping of index to key is fixed in the switch, so the keyboard must create
 * listeners with matching indexes.
 */
package unnamed;

import android.view.View;

import com.lanlador.call.dialer.view.layout.CustomKeyBoard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 1 to '0', 2 to '*', 3 to '#', 6 to 13 to '1' through '8', and
     * every other unlisted value to '9'.
     */
    public final int keyIndex;
    public final CustomKeyBoard keyBoard;

    public KeyClickListener(CustomKeyBoard customKeyBoard, int keyIndex) {
        this.keyIndex = keyIndex;
        this.keyBoard = customKeyBoard;
    }

    @Override
    public final void onClick(View view) {
        // Worked example: a listener built with index 9 fires the shared click listener and then
        // passes '4' to the key listener.
        switch (this.keyIndex) {
            case 0: {
                CustomKeyBoard.handleKeyClick(this.keyBoard, view);
                return;
            }
            case 1: {
                CustomKeyBoard keyBoard = this.keyBoard;
                Intrinsics.checkNotNullParameter(keyBoard, "this$0");
                // The shared click listener runs before the character is delivered, and it still
                // runs when no key listener is set.
                keyBoard.clickListener.onClick(view);
                Function1<? super Character, Unit> callback = keyBoard.keyListener;
                // A null key listener means the press only triggers the click listener and no
                // character is reported.
                if (callback != null) {
                    callback.invoke('0');
                    return;
                }
                return;
            }
            case 2: {
                CustomKeyBoard keyBoard = this.keyBoard;
                Intrinsics.checkNotNullParameter(keyBoard, "this$0");
                keyBoard.clickListener.onClick(view);
                Function1<? super Character, Unit> callback = keyBoard.keyListener;
                if (callback != null) {
                    callback.invoke('*');
                    return;
                }
                return;
            }
            case 3: {
                CustomKeyBoard keyBoard = this.keyBoard;
                Intrinsics.checkNotNullParameter(keyBoard, "this$0");
                keyBoard.clickListener.onClick(view);
                Function1<? super Character, Unit> callback = keyBoard.keyListener;
                if (callback != null) {
                    callback.invoke('#');
                    return;
                }
                return;
            }
            // Index 4 reports no character; it only triggers the shared click listener.
            case 4: {
                CustomKeyBoard keyBoard = this.keyBoard;
                Intrinsics.checkNotNullParameter(keyBoard, "this$0");
                keyBoard.clickListener.onClick(view);
                return;
            }
            // Index 5 skips the shared click listener and runs only the action listener, if one is
            // set.
            case 5: {
                CustomKeyBoard keyBoard = this.keyBoard;
                Intrinsics.checkNotNullParameter(keyBoard, "this$0");
                Function0<Unit> action = keyBoard.actionListener;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            }
            case 6: {
                CustomKeyBoard keyBoard = this.keyBoard;
                Intrinsics.checkNotNullParameter(keyBoard, "this$0");
                keyBoard.clickListener.onClick(view);
                Function1<? super Character, Unit> callback = keyBoard.keyListener;
                if (callback != null) {
                    callback.invoke('1');
                    return;
                }
                return;
            }
            case 7: {
                CustomKeyBoard keyBoard = this.keyBoard;
                Intrinsics.checkNotNullParameter(keyBoard, "this$0");
                keyBoard.clickListener.onClick(view);
                Function1<? super Character, Unit> callback = keyBoard.keyListener;
                if (callback != null) {
                    callback.invoke('2');
                    return;
                }
                return;
            }
            case 8: {
                CustomKeyBoard keyBoard = this.keyBoard;
                Intrinsics.checkNotNullParameter(keyBoard, "this$0");
                keyBoard.clickListener.onClick(view);
                Function1<? super Character, Unit> callback = keyBoard.keyListener;
                if (callback != null) {
                    callback.invoke('3');
                    return;
                }
                return;
            }
            case 9: {
                CustomKeyBoard keyBoard = this.keyBoard;
                Intrinsics.checkNotNullParameter(keyBoard, "this$0");
                keyBoard.clickListener.onClick(view);
                Function1<? super Character, Unit> callback = keyBoard.keyListener;
                if (callback != null) {
                    callback.invoke('4');
                    return;
                }
                return;
            }
            case 10: {
                CustomKeyBoard keyBoard = this.keyBoard;
                Intrinsics.checkNotNullParameter(keyBoard, "this$0");
                keyBoard.clickListener.onClick(view);
                Function1<? super Character, Unit> callback = keyBoard.keyListener;
                if (callback != null) {
                    callback.invoke('5');
                    return;
                }
                return;
            }
            case 11: {
                CustomKeyBoard keyBoard = this.keyBoard;
                Intrinsics.checkNotNullParameter(keyBoard, "this$0");
                keyBoard.clickListener.onClick(view);
                Function1<? super Character, Unit> callback = keyBoard.keyListener;
                if (callback != null) {
                    callback.invoke('6');
                    return;
                }
                return;
            }
            case 12: {
                CustomKeyBoard keyBoard = this.keyBoard;
                Intrinsics.checkNotNullParameter(keyBoard, "this$0");
                keyBoard.clickListener.onClick(view);
                Function1<? super Character, Unit> callback = keyBoard.keyListener;
                if (callback != null) {
                    callback.invoke('7');
                    return;
                }
                return;
            }
            case 13: {
                CustomKeyBoard keyBoard = this.keyBoard;
                Intrinsics.checkNotNullParameter(keyBoard, "this$0");
                keyBoard.clickListener.onClick(view);
                Function1<? super Character, Unit> callback = keyBoard.keyListener;
                if (callback != null) {
                    callback.invoke('8');
                    return;
                }
                return;
            }
            // Any index not matched above, including negative values or values over 14, falls
            // through to the '9' key.
            default: {
                CustomKeyBoard keyBoard = this.keyBoard;
                Intrinsics.checkNotNullParameter(keyBoard, "this$0");
                keyBoard.clickListener.onClick(view);
                Function1<? super Character, Unit> callback = keyBoard.keyListener;
                if (callback != null) {
                    callback.invoke('9');
                    return;
                }
                return;
            }
        }
    }
}
