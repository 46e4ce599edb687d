// Stand-in for the host framework's SNMP table: one list of values per row.
package cmf.psm.v1.moduleif.dto;

import java.util.ArrayList;
import java.util.List;

public class MibTable extends ArrayList<MibVariableList>
{
	public List<MibVariableList> getMibVarLists()
	{
		return this;
	}
}
