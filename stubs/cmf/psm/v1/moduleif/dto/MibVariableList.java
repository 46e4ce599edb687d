// Stand-in for the host framework's list of SNMP values, such as one table row.
package cmf.psm.v1.moduleif.dto;

import java.util.ArrayList;

public class MibVariableList extends ArrayList<MibVariable>
{
	public String getValue(int i)
	{
		return get(i).getValue();
	}

	public int getIntValue(int i)
	{
		return Integer.parseInt(getValue(i));
	}
}
