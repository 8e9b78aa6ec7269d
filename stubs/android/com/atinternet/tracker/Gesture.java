/*
 * Stand-in for the AT Internet tracker (com.atinternet:Tracker, not served here): the members XitiAdapter
 * calls. Nothing is sent to AT Internet: each hit is written to the device log.
 */
package com.atinternet.tracker;

public class Gesture extends BusinessObject {
    Gesture(String name) {
        super(name);
    }

    public Gesture setChapter1(String chapter1) {
        this.chapter1 = chapter1;
        return this;
    }

    public Gesture setChapter2(String chapter2) {
        this.chapter2 = chapter2;
        return this;
    }

    public Gesture setChapter3(String chapter3) {
        this.chapter3 = chapter3;
        return this;
    }

    public Gesture setLevel2(int level2) {
        this.level2 = level2;
        return this;
    }

    public void sendTouch() {
        send("touch");
    }
}
