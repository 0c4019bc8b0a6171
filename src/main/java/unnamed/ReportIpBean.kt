package unnamed

/** Reply of the IP report: the agreement text the server wants stored, if any. */
data class ReportIpBean(var agreement: String? = null)
