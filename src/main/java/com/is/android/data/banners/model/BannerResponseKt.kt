/*
 * Maps a BannerResponse to a Banner, dropping only its position.
 */
@file:JvmName("BannerResponseKt")

package com.`is`.android.data.banners.model

fun BannerResponse.toBanner() = Banner(id, title, level, description, color, linkType, picto, link, buttonText)
