/*
 * Converts a decoded banner into the transport Banner, copying each field except position.
 */
@file:JvmName("BannersResponseKt")

package com.calberio.webservice.core.data

import com.calberio.model.core.data.transport.Banner

/**
 * Throws NullPointerException when id is null, since the transport Banner takes it as non-null.
 */
fun BannerResponse.toBanner() = Banner(
    id = id!!,
    title = title,
    description = description,
    color = color,
    linkType = linkType,
    picto = picto,
    link = link,
    buttonText = buttonText
)
