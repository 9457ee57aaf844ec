package events

/** Posted on EventBus once VerifyPassWordActivity has checked the password; [code] is its "launchType". */
class LaunchTypeEvent(val code: Int)
