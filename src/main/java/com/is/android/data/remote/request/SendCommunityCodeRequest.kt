package com.`is`.android.data.remote.request

import com.google.gson.annotations.Expose

/**
 * Where to send the code of a community.
 */
class SendCommunityCodeRequest(@Expose val email: String?)
