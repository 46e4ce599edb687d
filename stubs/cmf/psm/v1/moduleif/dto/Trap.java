// Stand-in for the host framework's trap: what the host received and what the module makes of it.
package cmf.psm.v1.moduleif.dto;

import java.util.ArrayList;
import java.util.List;

public class Trap
{
	public final String oid;
	public String message;
	public long componentId;
	public final List<Long> reloadMcIds = new ArrayList<>();

	public Trap(String oid)
	{
		this.oid = oid;
	}

	public boolean matchesTrapOid(String oid)
	{
		return this.oid.equals(oid);
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public void setComponentId(long componentId)
	{
		this.componentId = componentId;
	}

	public void addReloadMc(long mcId)
	{
		reloadMcIds.add(mcId);
	}

	public void addReloadMcList(List<Long> mcIds)
	{
		reloadMcIds.addAll(mcIds);
	}

	@Override
	public String toString()
	{
		return "Trap " + oid + ", message " + message + ", component " + componentId + ", reload " + reloadMcIds;
	}
}
