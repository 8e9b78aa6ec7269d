package com.calberio.core.util

/**
 * The base URLs of the back end's services, one type each so that Koin tells them apart.
 */
sealed class BaseUrlString(val url: String) {
    class V1(url: String) : BaseUrlString(url)
    class V2(url: String) : BaseUrlString(url)
    class V3(url: String) : BaseUrlString(url)
    class User(url: String) : BaseUrlString(url)
    class Oauth(url: String) : BaseUrlString(url)
    class Maas(url: String) : BaseUrlString(url)
    class MTicket(url: String) : BaseUrlString(url)

    override fun toString(): String = url
}
