package com.is.android.views;

/**
 * Posted on the event bus when the user's data changed (profile saved, loyalty account created), so
 * the main menu rebuilds its user entry.
 */
public class MainMenuEvent {
}
