// Stand-in for the host framework's SNMP value.
package cmf.psm.v1.moduleif.dto;

public class MibVariable
{
	public final String value;

	public MibVariable(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}
}
