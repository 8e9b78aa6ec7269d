package com.is.android.domain.payment;


public enum PaymentModeEnum {
}
