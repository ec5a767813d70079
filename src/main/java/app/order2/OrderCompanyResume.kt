package app.order2

/** The company of an order resume: only its name. */
data class OrderCompanyResume(val name: String)
