// Stand-in for the host's SNMP access: serves each agent's values from a walk file of name.index=value lines.
package cmf.client;

import cmf.psm.v1.moduleif.dto.MibTable;
import cmf.psm.v1.moduleif.dto.MibVariable;
import cmf.psm.v1.moduleif.dto.MibVariableList;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AgentHandler
{
	public final Map<Long, Map<String, String>> values = new HashMap<>();
	public final Map<Long, String> macAddrs = new HashMap<>();

	public void load(long agentId, String walkFile) throws IOException
	{
		Map<String, String> agentValues = new LinkedHashMap<>();
		for (String line : Files.readAllLines(Paths.get(walkFile)))
		{
			int equals = line.indexOf('=');
			if (equals > 0)
				agentValues.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
		}
		values.put(agentId, agentValues);
	}

	public MibVariable getSnmpVal(long agentId, String mibName, String index)
	{
		return new MibVariable(values.get(agentId).get(mibName + "." + index));
	}

	// One row per index of the first column, in walk order.
	public MibTable getSnmpTable(long agentId, String[] columns)
	{
		MibTable table = new MibTable();
		String prefix = columns[0] + ".";
		for (String name : values.get(agentId).keySet())
		{
			if (!name.startsWith(prefix))
				continue;
			MibVariableList row = new MibVariableList();
			for (String column : columns)
				row.add(getSnmpVal(agentId, column, name.substring(prefix.length())));
			table.add(row);
		}
		return table;
	}

	// MIB objects are known here by name only.
	public String resolveMibName(long agentId, String mibName)
	{
		return mibName;
	}

	public void setMacAddr(long agentId, String macAddr)
	{
		macAddrs.put(agentId, macAddr);
	}
}
