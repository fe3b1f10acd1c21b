// Stand-in for BadgeView (q.rorbin.badgeview), a library no registry serves.
package q.rorbin.badgeview;

/** A badge bound to a target view. */
public interface Badge {
    /** n > 0 shows the number, a negative number a plain dot, 0 hides the badge. */
    void setBadgeNumber(int badgeNumber);

    int getBadgeNumber();

    /** isSpValue: size in sp, otherwise in px. */
    Badge setBadgeTextSize(float size, boolean isSpValue);

    /** Distance of the badge from the target's top and end edges; isDpValue: in dp, otherwise px. */
    Badge setGravityOffset(float offset, boolean isDpValue);
}
