package com.`is`.android.data.remote.request

import com.google.gson.annotations.Expose

/**
 * The code that gives access to a community.
 */
class CheckCommunityCodeRequest(@Expose val code: String?)
