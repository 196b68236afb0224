/*
 * Holds app-wide settings and key strings as public static fields that other classes read. The two
 * service URLs come from a JVM system property with a fixed fallback. The other fields are literal
 * strings, most equal to their own field name, plus a version label.
 */
package Utils;

public class Constant {

	/**
	 * Read once when the class initializes. Both URL fields use the same property name and
	 * fallback, so setting that property changes both, and setting it after class load changes
	 * neither.
	 */
	public static String url_registration = System.getProperty("mishd.service.url", "http://203.0.113.10/pop_service/HD_Datacapture.asmx");

	public static String url_for_getMandals = System.getProperty("mishd.service.url", "http://203.0.113.10/pop_service/HD_Datacapture.asmx");

	public static String method_GetDistData = "getDistricts";

	public static String distID = "distID";

	public static String distName = "distName";

	public static String fpoid = "fpoid";

	public static String fponame = "fponame";

	public static String manadalID = "manadalID";

	public static String manadalname = "manadalname";

	public static String valuechainID = "valuechainID";

	public static String valuechainName = "valuechainName";

	public static String ccname = "ccname";

	public static String mobileno = "mobileno";

	public static String ibpsize = "ibpsize";

	public static String ibpsavedjsonobj = "ibpsavedjsonobj";

	public static String convergencesavedjsonobj = "convergencesavedjsonobj";

	public static String newEntry = "newEntry";

	public static String cuid = "cuid";

	public static String ibpuid = "ibpuid";

	public static String sp_Intervention_Others = "sp_Intervention_Others";

	public static String sp_Intervention_Others2 = "sp_Intervention_Others2";

	public static String sp_Intervention_Others3 = "sp_Intervention_Others3";

	public static String count = "count";

	public static String VoBcValue="VoBcValue";

	public static String VoOthersValue="VoOthersValue";

	public static String VoScValue="VoScValue";

	public static String VoSTValue="VoSTValue";

	public static String VoBcValue_1="VoBcValue_1";

	public static String VoOthersValue_1="VoOthersValue_1";

	public static String VoScValue_1="VoScValue_1";

	public static String VoSTValue_1="VoSTValue_1";

	public static String gpData = "gpData";

	public static String panchayats = "panchayats";

	public static String refreshstr = "refreshstr";

	public static String bankstr = "bankstr";

	public static String UID = "UID";

	/**
	 * Unlike most fields here, the value differs from the field name. Every field is non-final, so
	 * any class can reassign it at run time.
	 */
	public static String version = "VER5.16";

	public static String Design_Type_Sub="";


}
