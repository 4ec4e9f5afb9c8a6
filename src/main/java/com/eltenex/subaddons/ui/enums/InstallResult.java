/*
 * Outcomes the detail view can show after installing a pack.
 */
package com.eltenex.subaddons.ui.enums;

public enum InstallResult {
  GAME_NOT_FOUND,
  SUCCESS
}
