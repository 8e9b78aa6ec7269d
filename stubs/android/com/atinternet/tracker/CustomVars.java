package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the AT Internet tracker SDK (com.atinternet:Tracker, not served here), with only the members
 * that com.is.android.helper.tracking.xiti.XitiAdapter calls. It sends nothing anywhere: hits are written to the
 * device log.
 */
public class CustomVars {

    private final List<CustomVar> list = new ArrayList<>();

    public CustomVar add(int id, String value, CustomVar.CustomVarType type) {
        CustomVar customVar = new CustomVar(id, value, type);
        list.add(customVar);
        return customVar;
    }
}
