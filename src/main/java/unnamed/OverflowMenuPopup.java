/*
 * Popup helper for a menu bar presenter with two modes: mode 0 shows a submenu, and mode 1 shows
 * the options menu as an overflow drop-down. Both modes attach the presenter's popupCallback to
 * the popup. On dismiss, each mode clears its own popup reference on the presenter before the base
 * dismiss runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import io.flutter.plugins.sharedpreferences.R;

public final class OverflowMenuPopup extends PopupHelper {
    public final int mode;
    public final MenuBarPresenter owner;

    public OverflowMenuPopup(MenuBarPresenter presenter, Context context, SubMenuModel subMenu, View view) {
        super(context, subMenu, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 0;
        this.owner = presenter;
        // When bit 32 of the submenu item's flags is clear, the popup anchors to the presenter's
        // overflow button, or to its menu view if there is no button; otherwise the passed view
        // stays the anchor.
        if ((subMenu.menuItem.flags & 32) != 32) {
            View overflowButton = presenter.overflowButton;
            this.anchorView = overflowButton == null ? (View) presenter.menuView : overflowButton;
        }
        this.presenterCallback = presenter.popupCallback;
        PopupMenuBase popup = this.popup;
        // popup may be null at this point, and then presenterCallback alone holds the callback.
        if (popup != null) {
            popup.setCallback(presenter.popupCallback);
        }
    }

    public OverflowMenuPopup(MenuBarPresenter presenter, Context context, OptionsMenu menu, View view) {
        super(context, menu, view, true, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 1;
        this.owner = presenter;
        // 8388613 is Gravity.END, aligning the drop-down with the end edge of its anchor.
        this.dropDownGravity = 8388613;
        this.presenterCallback = presenter.popupCallback;
        PopupMenuBase popup = this.popup;
        if (popup != null) {
            popup.setCallback(presenter.popupCallback);
        }
    }

    @Override
    public final void dismiss() {
        switch (this.mode) {
            case 0:
                MenuBarPresenter presenter = this.owner;
                presenter.buttonPopup = null;
                presenter.getClass();
                super.dismiss();
                return;
            default:
                MenuBarPresenter overflowOwner = this.owner;
                OptionsMenu menu = overflowOwner.menu;
                // Closes the options menu with close(true) when there is one, then drops the
                // presenter's overflow popup reference.
                if (menu != null) {
                    menu.close(true);
                }
                overflowOwner.overflowPopup = null;
                super.dismiss();
                return;
        }
    }
}
