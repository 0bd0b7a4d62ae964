/*
 * Holds ad settings read under the JSON keys named in each @JsonKey, with the defaults used when
 * nothing replaces them, plus one shared current instance that set swaps in. The platform getter
 * picks an ad platform from the two p2 switches and checks the region only when both are on.
 */
package com.rallevex.remote.ad

import com.rallevex.ad.impl.DefaultFactory
import com.rallevex.ad.impl.utils.Utils
import com.rallevex.ad.parameter.BaseAdsParameter
import com.rallevex.ad.parameter.annotation.JsonKey
import pritaro.basic.util.AppContext

data class AdParameter(

    @JsonKey(key = "S.Ad.首页")
    var pageHome: Boolean = true,
    @JsonKey(key = "S.Ad.设置页")
    var pageSetting: Boolean = true,
    @JsonKey(key = "S.Ad.空调选择页")
    var pageAcSelected: Boolean = true,
    @JsonKey(key = "S.Ad.电视选择页")
    var pageTvSelected: Boolean = true,
    @JsonKey(key = "S.Ad.测试页")
    var pageIrTest: Boolean = true,

    @JsonKey(key = "p1-1")
    var launchInterval: Int = 5,
    @JsonKey(key = "p1-2")
    var toggleInterval: Int = 5,
    @JsonKey(key = "p1-3")
    var brandInterval: Int = 10,
    @JsonKey(key = "p1-4")
    var createRemoteInterval: Int = 10,
    @JsonKey(key = "p1-5")
    var clickRemoteKeyInterval: Int = 10,

    @JsonKey(key = "p2-1")
    var admobEnable: Boolean = false,
    @JsonKey(key = "p2-2")
    var planeEnable: Boolean = false

) : BaseAdsParameter() {

    companion object {
        /**
         * Starts as an all-default instance, and only set can replace it from outside.
         */
        var parameters: AdParameter = AdParameter()
            private set

        fun set(src: AdParameter) {
            parameters = src
        }
    }

    /**
     * Example: admobEnable and planeEnable both true picks CSJ when Utils.isCN is true, else
     * ADMOB; both false gives UNSET; admobEnable alone gives ADMOB.
     */
    val platform: Int
        get() = if (admobEnable.and(planeEnable)) {
            if (Utils.isCN(AppContext.get()))
                DefaultFactory.PLATFORM_CSJ
            else DefaultFactory.PLATFORM_ADMOB
        } else if (admobEnable.not()) {
            if (planeEnable) DefaultFactory.PLATFORM_CSJ else DefaultFactory.PLATFORM_UNSET
        } else DefaultFactory.PLATFORM_ADMOB
}
