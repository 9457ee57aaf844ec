package callback

/** Marks an activity of the disguise screens (CalculatorActivity); it declares no members. */
interface ActivityCallbacks
