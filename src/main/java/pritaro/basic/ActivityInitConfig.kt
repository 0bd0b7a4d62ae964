package pritaro.basic

/** What an [IActivity] may configure in onConfigInit. */
class ActivityInitConfig
