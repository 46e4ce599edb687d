// Stand-in for the host's device store: built devices' model containers and their cached (dict) values.
package cmf.client;

import cmf.psm.v1.moduleif.dto.ModelContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceHandler
{
	public final Map<Long, ModelContainer> devices = new HashMap<>();
	public final Map<Long, Map<String, String>> dictValues = new HashMap<>();

	public ModelContainer getModelContainer(long mcId)
	{
		return devices.get(mcId);
	}

	// Walks a path such as "/Agent/Interface" by property names from the container.
	public long searchModelContainerId(long mcId, String path)
	{
		ModelContainer mc = getModelContainer(mcId);
		for (String name : path.substring(1).split("/"))
			mc = mc.getProperty(name);
		return mc.id;
	}

	public List<Long> getPropertyIdList(long mcId, String name)
	{
		List<Long> ids = new ArrayList<>();
		for (ModelContainer child : getModelContainer(mcId).children)
			if (child.name.equals(name))
				ids.add(child.id);
		return ids;
	}

	public void removeAllDictValues(long deviceId)
	{
		dictValues.remove(deviceId);
	}
}
