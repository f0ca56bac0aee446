// Stand-in for Minecraft's world storage.
package net.minecraft.world.level.storage;

public class LevelStorageSource {
    public record LevelStorageAccess(String levelId) {
        public String getLevelId() {
            return levelId;
        }
    }
}
