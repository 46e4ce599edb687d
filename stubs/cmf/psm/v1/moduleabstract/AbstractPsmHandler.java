// Stand-in for the host framework's base handler: builds the device's common model and defers the rest to the module.
package cmf.psm.v1.moduleabstract;

import cmf.client.AgentHandler;
import cmf.client.DeviceHandler;
import cmf.client.IClientModuleContext;
import cmf.psm.v1.moduleif.PsmHandlerIf;
import cmf.psm.v1.moduleif.dto.ModelContainer;
import cmf.psm.v1.moduleif.dto.Trap;

public abstract class AbstractPsmHandler<T extends BuildDeviceBaseData> implements PsmHandlerIf
{
	protected final AgentHandler agentHandler;
	protected final DeviceHandler deviceHandler;

	public AbstractPsmHandler(IClientModuleContext clientModuleContext)
	{
		agentHandler = clientModuleContext.getAgentHandler();
		deviceHandler = clientModuleContext.getDeviceHandler();
	}

	protected abstract void initDeviceData(T deviceData);

	protected abstract void buildDevice(T deviceData);

	protected abstract void buildPorts(T deviceData);

	protected void initVendorName(BuildDeviceBaseData deviceData)
	{
		deviceData.vendorName = agentHandler.getSnmpVal(deviceData.agentId, "sysDescr", "0").getValue();
	}

	@Override
	@SuppressWarnings("unchecked")
	public ModelContainer createDevice(long agentId)
	{
		T deviceData = (T) new BuildDeviceBaseData();
		deviceData.agentId = agentId;
		initDeviceData(deviceData);
		ModelContainer device = new ModelContainer("Device", null, null);
		device.addPropertyWithValue("VendorName", deviceData.vendorName);
		device.addPropertyWithValue("ChassisName", deviceData.chassisName);
		device.addPropertyWithValue("ProductName", deviceData.productName);
		device.addPropertyWithValue("SystemUptime", agentHandler.getSnmpVal(agentId, "sysUpTime", "0").getValue());
		device.addContainerWithInstance("ProtocolReachability", "SNMP");
		device.addContainerWithInstance("Agent", null).addContainerWithInstance("Interface", null);
		deviceData.device = device;
		buildDevice(deviceData);
		buildPorts(deviceData);
		deviceHandler.devices.put(device.id, device);
		return device;
	}

	@Override
	public String getDeviceIconName(String chassisName, String productName, long deviceMcId)
	{
		return "Device.png";
	}

	// No trap is handled generically: null lets the module's own handling run.
	@Override
	public Trap handleTrap(long agentId, long deviceId, long deviceModelContainerId, Trap trap)
	{
		return null;
	}
}
