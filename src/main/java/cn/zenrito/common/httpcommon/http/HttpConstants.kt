package cn.zenrito.common.httpcommon.http

/**
 * Holds three fixed strings in the StaticParams companion, readable without any instance.
 */
interface HttpConstants {
    companion object StaticParams{
        val Client_Business_Group_Source_Sanya: String = "001"
        val Client_Business_Source_Android_Phone: String = "1001"
        val Client_Env_Android_Source: String = "android"
    }

}
