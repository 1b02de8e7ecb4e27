/*
 * Supplies a custom dislike icon to the SDK by drawing bitmaps held on the owning
 * AppearanceChannelHandler. createIconView builds an IconView showing favoriteIcon. updateState
 * later swaps to shareIcon when the state is active and back to favoriteIcon otherwise, then
 * passes the active and enabled flags on. Both bitmaps must already be set on the owner, since
 * each read is null-checked before use.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SizeF;
import android.view.MotionEvent;
import android.view.View;

import com.galvevo.sdk.CustomDislikeIconInterface;
import com.galvevo.sdk.ICustomIconState;

public final class DislikeIconAdapter extends CustomDislikeIconInterface {
    public final AppearanceChannelHandler owner;

    public DislikeIconAdapter(AppearanceChannelHandler handler) {
        this.owner = handler;
    }

    @Override
    public final View createIconView(Context context, SizeF size) {
        Checks.checkNotNullParameter(context, "context");
        // The size is only null-checked; the view is not sized from it.
        Checks.checkNotNullParameter(size, "maxSizeInPx");
        IconView iconView = new IconView(context);
        Bitmap bitmap = this.owner.favoriteIcon;
        Checks.checkNotNull(bitmap);
        iconView.setIcon(bitmap);
        return iconView;
    }

    @Override
    public final void touchEvent(View iconView, MotionEvent event) {
        Checks.checkNotNullParameter(iconView, "iconView");
        Checks.checkNotNullParameter(event, "event");
        super.touchEvent(iconView, event);
    }

    @Override
    public final void updateState(View iconView, ICustomIconState iconState) {
        Checks.checkNotNullParameter(iconView, "iconView");
        Checks.checkNotNullParameter(iconState, "iconState");
        // Views other than IconView, such as ones not built by createIconView, are ignored without
        // error.
        if (iconView instanceof IconView) {
            IconView iconView2 = (IconView) iconView;
            boolean active = iconState.active();
            AppearanceChannelHandler handler = this.owner;
            if (active) {
                Bitmap bitmap = handler.shareIcon;
                Checks.checkNotNull(bitmap);
                iconView2.setIcon(bitmap);
            } else {
                Bitmap bitmap2 = handler.favoriteIcon;
                Checks.checkNotNull(bitmap2);
                iconView2.setIcon(bitmap2);
            }
            // Runs in both branches, after the bitmap swap.
            iconView2.setState(iconState.active(), iconState.enabled());
        }
    }
}
