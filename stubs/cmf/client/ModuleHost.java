// Stand-in for the host program: loads a walk as agent 1, activates the module, builds the device and hands it traps.
package cmf.client;

import cmf.psm.v1.moduleif.PsmHandlerIf;
import cmf.psm.v1.moduleif.dto.ModelContainer;
import cmf.psm.v1.moduleif.dto.Trap;
import cmf.psm.v1.psm.hirschmannit_dap.src.ModuleActivator;

import java.io.IOException;

public class ModuleHost implements IClientModuleContext
{
	public final AgentHandler agentHandler = new AgentHandler();
	public final DeviceHandler deviceHandler = new DeviceHandler();

	@Override
	public AgentHandler getAgentHandler()
	{
		return agentHandler;
	}

	@Override
	public DeviceHandler getDeviceHandler()
	{
		return deviceHandler;
	}

	public PsmHandlerIf activate(String walkFile) throws IOException
	{
		agentHandler.load(1, walkFile);
		return new ModuleActivator().activate(this);
	}

	public static void main(String[] args) throws IOException
	{
		ModuleHost host = new ModuleHost();
		PsmHandlerIf handler = host.activate(args[0]);
		ModelContainer device = handler.createDevice(1);
		System.out.print(device);
		System.out.println("Icon: " + handler.getDeviceIconName(device.getProperty("ChassisName").value, device.getProperty("ProductName").value, device.id));
		for (int i = 1; i < args.length; i++)
		{
			Trap trap = handler.handleTrap(1, device.id, device.id, new Trap(host.agentHandler.resolveMibName(1, args[i])));
			System.out.println(args[i] + ": " + (trap == null ? "dropped" : trap));
		}
	}
}
