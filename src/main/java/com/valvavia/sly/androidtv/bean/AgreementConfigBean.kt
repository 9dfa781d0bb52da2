/*
 * Holds agreement and rule texts read from JSON by Gson, with each field bound to its JSON key
 * through @SerializedName.
 */
package com.valvavia.sly.androidtv.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves that field null.
 */
data class AgreementConfigBean (
    @SerializedName("privacyAgreement")
    var privacyAgreement: String? = null,
    @SerializedName("userAgreement")
    var userAgreement: String? = null,
    @SerializedName("renewalAgreement")
    var renewalAgreement: String? = null,
    @SerializedName("vipAgreement")
    var vipAgreement: String? = null,
    @SerializedName("violationPunishmentRule")
    var violationPunishmentRule: String? = null,
    @SerializedName("childrenPrivacyPolicy")
    var childrenPrivacyPolicy: String? = null,
    @SerializedName("talentManagementRule")
    var talentManagementRule: String? = null)
