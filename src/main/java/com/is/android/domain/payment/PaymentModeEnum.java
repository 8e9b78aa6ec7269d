package com.is.android.domain.payment;

import java.util.List;

/**
 * The ways a ride-sharing passenger can pay: cash to the driver, or online through the wallet.
 */
public enum PaymentModeEnum {
    CASH,
    ONLINE_MANGOPAY;

    /**
     * The modes as the ads service takes them: their names separated by "|", e.g. "CASH|ONLINE_MANGOPAY".
     */
    public static String toString(List<PaymentModeEnum> modes) {
        StringBuilder sb = new StringBuilder();
        if (modes == null) return "";
        for (PaymentModeEnum mode : modes) {
            if (sb.length() > 0) sb.append('|');
            sb.append(mode.name());
        }
        return sb.toString();
    }
}
