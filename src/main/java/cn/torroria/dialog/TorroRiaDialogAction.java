package cn.torroria.dialog;

import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * One button of a {@link TorroRiaDialog}: its text and what a click does. The listener gets the
 * dialog and the button's index (0 for the first button added).
 */
public class TorroRiaDialogAction extends QMUIDialogAction {
    public TorroRiaDialogAction(CharSequence text, ActionListener listener) {
        super(text, listener);
    }

    public TorroRiaDialogAction(CharSequence text, int prop, ActionListener listener) {
        super(text, prop, listener);
    }

    /**
     * Click on a dialog button: onClick(dialog, index).
     */
    public interface ActionListener extends QMUIDialogAction.ActionListener {
    }
}
