// Game stand-in.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
    public final boolean f_46443_;
    public long dayTime;
    public Level(boolean clientSide) { f_46443_ = clientSide; }
    public boolean m_5776_() { return f_46443_; }
    public long m_46468_() { return dayTime; }
    /**
     * Only posts EntityJoinLevelEvent; the level keeps nothing.
     */
    public void m_7967_(Entity entity) { MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)); }
}
