// Stands in for QBadgeView's Badge interface: the chained badge settings our callers use.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge setExactMode(boolean isExact);

    Badge bindTarget(View targetView);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    /** -1 shows a dot, 0 hides the badge. */
    Badge setBadgeNumber(int number);
}
