/*
 * Stand-in for the AT Internet tracker (com.atinternet:Tracker, not served here): the members XitiAdapter
 * calls. Nothing is sent to AT Internet: each hit is written to the device log.
 */
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.List;

public class CustomVars {
    private final List<CustomVar> list = new ArrayList<>();

    public CustomVar add(int id, String value, CustomVar.CustomVarType type) {
        CustomVar customVar = new CustomVar(id, value, type);
        list.add(customVar);
        return customVar;
    }

    public List<CustomVar> getList() {
        return list;
    }
}
