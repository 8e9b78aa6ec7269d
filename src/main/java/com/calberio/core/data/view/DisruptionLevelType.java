/*
 * Maps disruption level names to a numeric priority and a pair of icon drawables, one filled and
 * one outline. Each lookup helper resolves a level string through fromLevel, a linear,
 * case-sensitive match on the level name, and then supplies its own fallback when nothing matches.
 * The drawable helpers fall back to UNKNOWN, and the priority helper falls back to 0.
 * getLevelByPriority runs the same table in reverse, from a number back to a name.
 */
package com.calberio.core.data.view;

import android.text.TextUtils;

import com.calberio.core.R;

public enum DisruptionLevelType {
  NONE(0, "NONE", R.drawable.ic_disruption_level_none_24dp, R.drawable.ic_disruption_level_none_outline_24dp),
  INFO(1, "INFO", R.drawable.ic_disruption_level_1_24dp, R.drawable.ic_disruption_level_1_outline_24dp),
  WARN(2, "WARN", R.drawable.ic_disruption_level_2_24dp, R.drawable.ic_disruption_level_2_outline_24dp),
  CRITICAL(3, "CRITICAL", R.drawable.ic_disruption_level_3_24dp, R.drawable.ic_disruption_level_3_outline_24dp),
  // displayed with the same icons as NONE
  UNKNOWN(4, "UNKNOWN", R.drawable.ic_disruption_level_none_24dp, R.drawable.ic_disruption_level_none_outline_24dp);

  private final String level;
  private final int drawableIcon;
  private final int drawableIconOutline;
  private final int priority;

  DisruptionLevelType(final int priority, final String level, final int drawableIcon, final int drawableIconOutline) {
    this.priority = priority;
    this.level = level;
    this.drawableIcon = drawableIcon;
    this.drawableIconOutline = drawableIconOutline;
  }

  public int getPriority() {
    return priority;
  }

  public String getLevel() {
    return level;
  }

  public int getDrawableIcon() {
    return drawableIcon;
  }

  public int getDrawableIconOutline() {
    return drawableIconOutline;
  }

  /**
   * Compares with equals, so the match is exact and case-sensitive: "WARN" returns WARN, but
   * "warn" returns null, as does null itself.
   */
  public static DisruptionLevelType fromLevel(final String level) {
    if (level == null) {
      return null;
    }
    for (DisruptionLevelType type : values()) {
      if (type.getLevel().equals(level)) {
        return type;
      }
    }
    return null;
  }

  /**
   * A null or unrecognised name gets UNKNOWN's icon, which is the same drawable as NONE's, so an
   * unknown level looks like no disruption.
   */
  public static int getDrawableLevel(final String levelType) {
    DisruptionLevelType type = DisruptionLevelType.fromLevel(levelType);
    if (type == null) {
      type = DisruptionLevelType.UNKNOWN;
    }
    return type.getDrawableIcon();
  }

  public static int getDrawableLevelOutline(final String levelType) {
    DisruptionLevelType type = DisruptionLevelType.fromLevel(levelType);
    if (type == null) {
      type = DisruptionLevelType.UNKNOWN;
    }
    return type.getDrawableIconOutline();
  }

  /**
   * Null, empty or unrecognised names all yield 0, the same as NONE; for example, "CRITICAL" gives
   * 3 and "other" gives 0.
   */
  public static int getPriorityLevel(final String levelType) {
    if (!TextUtils.isEmpty(levelType)) {
      DisruptionLevelType type = DisruptionLevelType.fromLevel(levelType);
      if (type != null) {
        return type.getPriority();
      }
    }
    return 0;
  }

  /**
   * The priorities 0 to 4 are distinct, so at most one constant matches: 4 returns "UNKNOWN", and
   * anything outside 0 to 4 returns null.
   */
  public static String getLevelByPriority(final int priority) {
    for (DisruptionLevelType type : values()) {
      if (type.getPriority() == priority) {
        return type.getLevel();
      }
    }
    return null;
  }
}
