/*
 * Activates the module through the stub host on the walk file "stubs/dap847.walk", which the host
 * loads as agent 1, and builds a fresh device before each test. The tests then check the built
 * model tree, the icon name chosen for each model, and how traps become a message, a component id
 * and a list of containers to reload. Container ids come from a static counter in the stub
 * ModelContainer, so expected ids are read from the built device rather than written as constants.
 */
package cmf.psm.v1.psm.hirschmannit_dap.src;

import static org.junit.Assert.*;

import cmf.client.ModuleHost;
import cmf.psm.v1.moduleif.PsmHandlerIf;
import cmf.psm.v1.moduleif.dto.ModelContainer;
import cmf.psm.v1.moduleif.dto.Trap;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;

public class PsmHandlerTest
{
	private final ModuleHost host = new ModuleHost();
	private PsmHandlerIf handler;
	private ModelContainer device;

	@Before
	public void buildDevice() throws IOException
	{
		handler = host.activate("stubs/dap847.walk");
		device = handler.createDevice(1);
	}

	/**
	 * Lists children whose names end in "Port", in child order, as name, instance, "=" and
	 * PortIfIndex value, each followed by a space; for example, a Port with instance 1 and ifIndex
	 * 2 gives "Port1=2 ".
	 */
	private static String ports(ModelContainer device)
	{
		String ports = "";
		for (ModelContainer child : device.children)
			if (child.name.endsWith("Port"))
				ports += child.name + child.instance + "=" + child.getProperty("PortIfIndex").value + " ";
		return ports;
	}

	@Test
	public void buildsDeviceFromAgent()
	{
		assertEquals("DAP847-WW", device.getProperty("ChassisName").value);
		assertEquals("00:11:22:33:44:55", device.getProperty("Agent").getProperty("Interface").getProperty("MacAddress").value);
		assertEquals("00:11:22:33:44:55", host.agentHandler.macAddrs.get(1L));
		assertEquals("Port1=2 WlanPort1=5 WlanPort2=7 ", ports(device));

		// Editing the loaded walk values makes the next createDevice read another model, which
		// adds a second wired port.
		host.agentHandler.values.get(1L).put("apModel.0", "DAP640-EU");
		assertEquals("Port1=2 Port2=3 WlanPort1=5 WlanPort2=7 ", ports(handler.createDevice(1)));
	}

	@Test
	public void choosesShippedIcon()
	{
		// Pairs of model and expected icon: the lower-case model still maps to DAP847.png, and an
		// unknown model gets DAP.png.
		String[] modelsAndIcons = { "dap847-ww", "DAP847.png", "DAP640-EU", "DAP640.png", "DAP999", "DAP.png" };
		for (int i = 0; i < modelsAndIcons.length; i += 2)
		{
			assertEquals(modelsAndIcons[i + 1], handler.getDeviceIconName(modelsAndIcons[i], "DAP", device.id));
			assertNotNull(getClass().getResource("/icons/" + modelsAndIcons[i + 1]));
		}
		assertEquals("Device.png", handler.getDeviceIconName(null, "DAP", device.id));
	}

	private String handle(String trapName, long deviceMcId)
	{
		// String.valueOf turns a dropped (null) trap into "null" so it can be compared like the
		// others.
		return String.valueOf(handler.handleTrap(1, device.id, deviceMcId, new Trap(trapName)));
	}

	@Test
	public void handlesTraps()
	{
		long id = device.id;
		host.deviceHandler.dictValues.put(id, null);
		assertEquals("Trap apColdBoot, message ${PSM_TRAP_COLD_START}, component " + id + ", reload [" + device.getProperty("SystemUptime").id + ", "
				+ device.getProperty("ProtocolReachability").id + ", " + id + "]", handle("apColdBoot", id));
		assertFalse(host.deviceHandler.dictValues.containsKey(id));

		assertTrue(handle("apWarmBoot", id).contains("${PSM_TRAP_WARM_START}"));
		assertTrue(handle("apVlanDelete", id).contains("${PSM_TRAP_AP_VLAN_DELETE}"));
		assertEquals("null", handle("apStationAssociation", id));
		assertEquals("Trap linkDown, message null, component " + id + ", reload []", handle("linkDown", id));
		// For a container id that is not the built device, the trap still comes back, with no
		// message and no reloads.
		assertEquals("Trap apColdBoot, message null, component 99999, reload []", handle("apColdBoot", 99999));
	}
}
