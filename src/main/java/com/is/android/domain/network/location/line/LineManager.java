package com.is.android.domain.network.location.line;


public class LineManager {
}
