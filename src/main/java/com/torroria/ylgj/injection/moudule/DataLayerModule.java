package com.torroria.ylgj.injection.moudule;

import com.torroria.ylgj.data.DataLayer;
import com.torroria.ylgj.data.repository.IMRepository;
import com.torroria.ylgj.data.repository.MallRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The ylgj data layer: the DataLayer holder and its two sources, both backed by FreightAPI.
 * DataLayer and the repositories inject themselves through ApplicationComponent.Instance, so the
 * component must be initialised before the first screen asks for them.
 */
@Module
public class DataLayerModule {

    @Provides
    @Singleton
    DataLayer provideDataLayer() {
        return new DataLayer();
    }

    @Provides
    @Singleton
    DataLayer.FreightDataSource provideMallRepository() {
        return new MallRepository();
    }

    @Provides
    @Singleton
    DataLayer.IMDataSource provideIMDataSource() {
        return new IMRepository();
    }
}
