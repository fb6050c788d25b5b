package net.branoren.takyon360.utils;

public class Constant {

    /**
     * The box type of the weekly-plan message box, handed to InboxSentBoxListAdapter.
     */
    public static final String WPBOX = "WPBOX";
}
