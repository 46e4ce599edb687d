// Stand-in for the host framework's handler interface: what the host calls on a module's handler.
package cmf.psm.v1.moduleif;

import cmf.psm.v1.moduleif.dto.ModelContainer;
import cmf.psm.v1.moduleif.dto.Trap;

public interface PsmHandlerIf
{
	ModelContainer createDevice(long agentId);

	String getDeviceIconName(String chassisName, String productName, long deviceMcId);

	Trap handleTrap(long agentId, long deviceId, long deviceModelContainerId, Trap trap);
}
