// Stand-in for BadgeView (q.rorbin.badgeview): only the members this app calls.
package q.rorbin.badgeview;

import android.view.View;

/**
 * A number badge drawn over a target view. Offsets and padding are in dp when the flag is true,
 * in pixels otherwise.
 */
public interface Badge {
    Badge bindTarget(View target);

    Badge setGravityOffset(float offset, boolean isDpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeNumber(int number);
}
