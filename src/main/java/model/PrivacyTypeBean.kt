package model

/** A row of the privacy space's type list (PrivacyTypeAdapter): its name and whether it is locked. */
class PrivacyTypeBean(val name: String?, val locked: Boolean)
