package com.atinternet.tracker;

/*
 * Stand-in for the AT Internet tracker SDK (com.atinternet:Tracker, not served here), with only the members
 * that com.is.android.helper.tracking.xiti.XitiAdapter calls. It sends nothing anywhere: hits are written to the
 * device log.
 */
public class Screen extends BusinessObject {

    private final CustomVars customVars = new CustomVars();

    Screen(String name) {
        super(name);
    }

    public Screen setChapter1(String chapter) {
        chapter1 = chapter;
        return this;
    }

    public Screen setChapter2(String chapter) {
        chapter2 = chapter;
        return this;
    }

    public Screen setChapter3(String chapter) {
        chapter3 = chapter;
        return this;
    }

    public Screen setLevel2(int level) {
        level2 = level;
        return this;
    }

    public CustomVars CustomVars() {
        return customVars;
    }

    public void sendView() {
        send("screen");
    }
}
