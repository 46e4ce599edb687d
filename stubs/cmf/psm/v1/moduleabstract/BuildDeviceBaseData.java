// Stand-in for the host framework's data of a device being built.
package cmf.psm.v1.moduleabstract;

import cmf.psm.v1.moduleif.dto.ModelContainer;

public class BuildDeviceBaseData
{
	public long agentId;
	public String vendorName;
	public String chassisName;
	public String productName;
	public ModelContainer device;
}
