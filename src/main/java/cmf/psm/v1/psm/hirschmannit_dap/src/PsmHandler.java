/*
 * Builds a device model for DAP access points from SNMP data and annotates the traps they send.
 * initDeviceData sets the vendor, an upper-cased chassis name from apModel and the fixed product
 * name "DAP". buildDevice stores the agent MAC address, and buildPorts turns the interface table
 * into numbered Port and WlanPort containers capped per model. Both buildPorts and
 * getDeviceIconName read the chassis name, so it must be set first. handleTrap defers to the base
 * handler, then sets messages and reload lists for known trap OIDs, or returns null for some of
 * them.
 */
package cmf.psm.v1.psm.hirschmannit_dap.src;

import cmf.client.IClientModuleContext;
import cmf.psm.v1.moduleabstract.AbstractPsmHandler;
import cmf.psm.v1.moduleabstract.BuildDeviceBaseData;
import cmf.psm.v1.moduleif.dto.MibTable;
import cmf.psm.v1.moduleif.dto.MibVariable;
import cmf.psm.v1.moduleif.dto.MibVariableList;
import cmf.psm.v1.moduleif.dto.ModelContainer;
import cmf.psm.v1.moduleif.dto.Trap;

public class PsmHandler extends AbstractPsmHandler<BuildDeviceBaseData>
{
	
	public PsmHandler(IClientModuleContext clientModuleContext)
	{
		super(clientModuleContext);
	}

	@Override
	protected void initDeviceData(BuildDeviceBaseData deviceData)
	{
		initVendorName(deviceData);
		// Reads the scalar instance "0" of apModel, so "dap847" becomes chassis "DAP847";
		// getDeviceIconName and getMaxPortNumber lower-case it again before matching prefixes.
		MibVariable model = agentHandler.getSnmpVal(deviceData.agentId, "apModel", "0");
		deviceData.chassisName = model.getValue().toUpperCase();
		deviceData.productName = "DAP";
	}
	
	@Override
	protected void buildDevice(BuildDeviceBaseData deviceData)
	{
		// Agent
		ModelContainer ifMc = deviceData.device.getProperty("Agent").getProperty("Interface");

		// Get MAC address
		String macAddr = agentHandler.getSnmpVal(deviceData.agentId, "apMacAddress", "0").getValue();
		// The same MAC value is registered with the agent handler and also stored as a property
		// under Agent/Interface.
		agentHandler.setMacAddr(deviceData.agentId, macAddr);
		ifMc.addPropertyWithValue("MacAddress", macAddr);
	}

	@Override
	public String getDeviceIconName(String chassisName, String productName, long deviceMcId)
	{
		// Only a null chassis name falls back to the base icon. A non-null name that matches no
		// prefix gets the generic DAP.png, and "DAP645-X" lower-cases to "dap645-x", which gives
		// DAP645.png.
		if (chassisName != null)
		{
			chassisName = chassisName.toLowerCase();
			if (chassisName.startsWith("dap847"))
				return "DAP847.png";
			else if (chassisName.startsWith("dap647"))
				return "DAP647.png";
			else if (chassisName.startsWith("dap646"))
				return "DAP646.png";
			else if (chassisName.startsWith("dap645"))
				return "DAP645.png";
			else if (chassisName.startsWith("dap640"))
				return "DAP640.png";
			else if (chassisName.startsWith("dap620"))
				return "DAP620.png";
			else
				return "DAP.png";
		}
		else
		{
			return super.getDeviceIconName(chassisName, productName, deviceMcId);
		}
	}
	
	@Override
	protected void buildPorts(BuildDeviceBaseData deviceData)
	{
		// The columns come back in the order requested, so indexes 0, 1 and 2 below mean ifIndex,
		// ifType and ifDescr.
		MibTable ifTable = agentHandler.getSnmpTable(deviceData.agentId, new String[] { "IF-MIB::ifIndex", "IF-MIB::ifType", "IF-MIB::ifDescr" });
		// For chassis "DAP847" this allows 1 Ethernet port and 2 WLAN ports; any other chassis
		// allows 2 of each.
		int maxPortNumber = getMaxPortNumber(deviceData.chassisName, false);
		int maxWlanPortNumber = getMaxPortNumber(deviceData.chassisName, true);
		// Wired and wireless ports are numbered separately, each from 1. A counter only rises when
		// a container is created, so skipped rows leave no gaps.
		int portNumber = 1;
		int wlanPortNumber = 1;
		for( MibVariableList ifTableEntry : ifTable.getMibVarLists() )
		{
			int ifIndex = ifTableEntry.getIntValue(0);
			int ifType = ifTableEntry.getIntValue(1);
			String ifDescr = ifTableEntry.getValue(2);
			// ifType 6: ethernetCsmacd
			if (ifType == 6)
			{
				// An entry such as "eth0" is counted, while "eth0-x" or any entry after the cap is
				// reached is skipped without error.
				if (ifDescr.startsWith("eth") && !ifDescr.contains("-") && portNumber <= maxPortNumber)
				{
					ModelContainer port = deviceData.device.addContainerWithInstance("Port", ""+(portNumber++));
					port.addPropertyWithValue("PortIfIndex", ""+ifIndex);
				}
			} 
			// ifType 1: other (used for the wifi interfaces)
			else if (ifType == 1)
			{
				// Wireless rows follow the same rule, so "wifi0" and "wifi1" become WlanPort 1 and
				// 2, and a third base wifi interface is ignored.
				if (ifDescr.startsWith("wifi") && !ifDescr.contains("-") && wlanPortNumber <= maxWlanPortNumber)
				{
					ModelContainer port = deviceData.device.addContainerWithInstance("WlanPort", ""+(wlanPortNumber++));
					port.addPropertyWithValue("PortIfIndex", ""+ifIndex);
				}
			}
		}
		
	}
	
	/**
	 * WLAN limits ignore the chassis name. For wired limits it must be non-null, because it is
	 * lower-cased here.
	 */
	private static int getMaxPortNumber(String chassisName, boolean wlanPort)
	{
		if (wlanPort)
			return 2;
		
		if (chassisName.toLowerCase().startsWith("dap847"))
			return 1;
		else
			return 2;
	}
	
	@Override
	public Trap handleTrap(long agentId, long deviceId, long deviceModelContainerId, Trap trap)
	{
		// A non-null result from the base handler is returned as is, and the DAP-specific checks
		// below are skipped.
		Trap ret = super.handleTrap(agentId, deviceId, deviceModelContainerId, trap);
		if (ret != null)
			return ret;

		// By default the trap is attached to the device's own model container.
		trap.setComponentId(deviceModelContainerId);
		ModelContainer deviceMc = deviceHandler.getModelContainer(deviceModelContainerId);
		if (deviceMc == null)
		{
			// If the container cannot be found, the trap is returned with only its component id
			// set and no message.
			System.err.println("device mc is null, device mc ID: " + deviceModelContainerId);
			return trap;
		}

		// check specific traps
		// trap cold start
		if (trap.matchesTrapOid(agentHandler.resolveMibName(agentId, "apColdBoot")))
		{
			trap.setMessage("${PSM_TRAP_COLD_START}");
			trap.setComponentId(deviceModelContainerId);

			// After a restart the uptime, reachability properties and whole device container are
			// marked for reload, and the device's dictionary values are cleared.
			trap.addReloadMc(deviceHandler.searchModelContainerId(deviceModelContainerId, "/SystemUptime"));
			trap.addReloadMcList(deviceHandler.getPropertyIdList(deviceModelContainerId, "ProtocolReachability"));
			
			trap.addReloadMc(deviceModelContainerId);
			
			deviceHandler.removeAllDictValues(deviceId);
		}

		// trap warm start
		else if (trap.matchesTrapOid(agentHandler.resolveMibName(agentId, "apWarmBoot")))
		{
			trap.setMessage("${PSM_TRAP_WARM_START}");
			trap.setComponentId(deviceModelContainerId);
			
			trap.addReloadMc(deviceHandler.searchModelContainerId(deviceModelContainerId, "/SystemUptime"));
			trap.addReloadMcList(deviceHandler.getPropertyIdList(deviceModelContainerId, "ProtocolReachability"));
			
			trap.addReloadMc(deviceModelContainerId);
			
			deviceHandler.removeAllDictValues(deviceId);
		}

		// enterprise specific traps
		else if (trap.matchesTrapOid(agentHandler.resolveMibName(agentId, "apCPUOverrun")))
		{
			return null;
		}
		else if (trap.matchesTrapOid(agentHandler.resolveMibName(agentId, "apCPUOverrunClear")))
		{
			return null;
		}
		else if (trap.matchesTrapOid(agentHandler.resolveMibName(agentId, "apMEMOverrun")))
		{
			return null;
		}
		else if (trap.matchesTrapOid(agentHandler.resolveMibName(agentId, "apMEMClear")))
		{
			return null;
		}
		else if (trap.matchesTrapOid(agentHandler.resolveMibName(agentId, "apFlashOverrun")))
		{
			return null;
		}
		else if (trap.matchesTrapOid(agentHandler.resolveMibName(agentId, "apFlashClear")))
		{
			return null;
		}
		else if (trap.matchesTrapOid(agentHandler.resolveMibName(agentId, "apRadioFailure")))
		{
			return null;
		}
		else if (trap.matchesTrapOid(agentHandler.resolveMibName(agentId, "apVlanCreate")))
		{
			// Messages are placeholder keys in ${...} form rather than literal text.
			trap.setMessage("${PSM_TRAP_AP_VLAN_CREATE}");
		}
		else if (trap.matchesTrapOid(agentHandler.resolveMibName(agentId, "apVlanDelete")))
		{
			trap.setMessage("${PSM_TRAP_AP_VLAN_DELETE}");
		}
		else if (trap.matchesTrapOid(agentHandler.resolveMibName(agentId, "apUpgrade")))
		{
			trap.setMessage("${PSM_TRAP_AP_UPGRADE}");
		}
		else if (trap.matchesTrapOid(agentHandler.resolveMibName(agentId, "apConfigBackup")))
		{
			trap.setMessage("${PSM_TRAP_AP_CONFIG_BACKUP}");
		}
		else if (trap.matchesTrapOid(agentHandler.resolveMibName(agentId, "apStationAssociation")))
		{
			// Station association and authentication events also return null.
			return null;
		}
		else if (trap.matchesTrapOid(agentHandler.resolveMibName(agentId, "apStationDeassociation")))
		{
			return null;
		}
		else if (trap.matchesTrapOid(agentHandler.resolveMibName(agentId, "apStationAuthenticationSuccessful")))
		{
			return null;
		}
		else if (trap.matchesTrapOid(agentHandler.resolveMibName(agentId, "apStationAuthenticationFailed")))
		{
			return null;
		}

		// Unmatched traps and the VLAN, upgrade and backup traps return here, and unmatched ones
		// keep no message of their own.
		return trap;
	}

}
