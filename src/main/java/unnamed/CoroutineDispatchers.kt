package unnamed

/** The object graph hands one to the call screen and to its view model; nothing reads it. */
class CoroutineDispatchers
