package prefs

/** Stand-in for the Alipay SDK's business context handed to its preference writer and error reporter (the SDK is not served). */
class PrefStore
