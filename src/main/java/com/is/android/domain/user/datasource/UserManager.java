package com.is.android.domain.user.datasource;


public class UserManager {
}
