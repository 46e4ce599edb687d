// Stand-in for the host framework's model container: a node of a device's model tree.
package cmf.psm.v1.moduleif.dto;

import java.util.ArrayList;
import java.util.List;

public class ModelContainer
{
	private static long nextId = 1;

	public final long id = nextId++;
	public final String name;
	public final String instance;
	public final String value;
	public final List<ModelContainer> children = new ArrayList<>();

	public ModelContainer(String name, String instance, String value)
	{
		this.name = name;
		this.instance = instance;
		this.value = value;
	}

	public ModelContainer getProperty(String name)
	{
		for (ModelContainer child : children)
			if (child.name.equals(name))
				return child;
		return null;
	}

	public ModelContainer addPropertyWithValue(String name, String value)
	{
		ModelContainer child = new ModelContainer(name, null, value);
		children.add(child);
		return child;
	}

	public ModelContainer addContainerWithInstance(String name, String instance)
	{
		ModelContainer child = new ModelContainer(name, instance, null);
		children.add(child);
		return child;
	}

	@Override
	public String toString()
	{
		String text = id + " " + name + (instance == null ? "" : "[" + instance + "]") + (value == null ? "" : " = " + value) + "\n";
		for (ModelContainer child : children)
			text += child.toString().replaceAll("(?m)^", "  ");
		return text;
	}
}
